/*
 * A screen for picking an area one level at a time. Its parts call the SelectAreaListener methods
 * to add or undo chosen Region objects, which are kept in order. submit returns the list as JSON
 * under the "result" extra with RESULT_OK and removes the activity through AppManager. The "level"
 * extra sets the value reported by getLevel.
 */
package com.android.administrator.learningdrops.act.mall.area;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.base.BaseFragmentActivity;
import com.android.administrator.learningdrops.entity.Region;
import com.android.administrator.shawbeframe.manager.AppManager;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaActivity extends BaseFragmentActivity implements SelectAreaListener{

    /**
     * Stays at Integer.MAX_VALUE when the extra bundle is missing or has no "level" key.
     */
    private int level = Integer.MAX_VALUE;

    /**
     * Ordered from the first pick to the latest. removeLast drops the latest pick and does nothing
     * when the list is empty.
     */
    private List<Region> selectedAreas = new ArrayList<>();

    @Override
    public void addArea(Region region){
        selectedAreas.add(region);
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void submit(){
        Intent intent = new Intent();
        // The whole list is serialised, so after two picks the caller receives a JSON array of two
        // regions in the order they were added.
        intent.putExtra("result", JsonHelper.getInstance().toJson(selectedAreas));
        setResult(Activity.RESULT_OK,intent);
        AppManager.getInstance().removeActivity(this);
    }

    @Override
    public void removeLast(){
        int size = selectedAreas.size();
        if(size > 0){
            selectedAreas.remove(size - 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);

        Bundle bundle = getExtraBundle();
        if(bundle != null){
            level = bundle.getInt("level",Integer.MAX_VALUE);
        }
    }
}
