package com.android.administrator.learningdrops.model;

/**
 * A way to pay as the payment list shows it: the pay method id sent to the server, a label and an
 * icon resource.
 */
public class PayOption {

    private final Integer id;

    private final int label;

    private final int icon;

    public PayOption(Integer id, int label, int icon) {
        this.id = id;
        this.label = label;
        this.icon = icon;
    }

    public Integer getId() {
        return id;
    }

    public int getLabel() {
        return label;
    }

    public int getIcon() {
        return icon;
    }
}
