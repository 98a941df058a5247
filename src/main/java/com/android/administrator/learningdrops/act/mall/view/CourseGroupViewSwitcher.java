/*
 * Shows a list of GroupMember entries two at a time in a ViewSwitcher, where each page is a
 * LinearLayout holding two inflated item rows, and steps through the list on a timer. setGroups
 * copies the list and calls startAutoScroll, which binds the visible page and, when there are more
 * than two items, posts message 0. Each message moves currentIndex forward by two, fills the
 * hidden page through setViewContent, flips to it with showNext and then posts itself again.
 * currentIndex is the state all of these share: the second row shows that item and the first row
 * shows the one before it, wrapping to the last item. stopAutoScroll, or setGroups with an empty
 * list, ends the cycle.
 */
package com.android.administrator.learningdrops.act.mall.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.transform.CircleTransform;
import com.android.administrator.learningdrops.entity.GroupMember;
import com.android.administrator.shawbeframe.utils.CountdownHandler;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class CourseGroupViewSwitcher extends ViewSwitcher {

    // 当前显示组的位置
    private int currentIndex = -1;
    // 用户点击监听器
    private Listener listener;
    // 所有数据项
    private ArrayList<GroupMember> items = new ArrayList<>();
    // 滚动频率
    private long delayMillis = 3000;
    // 用于处理自动切换
    private CountdownHandler handler = new CountdownHandler(
            new Handler.Callback() {
                // Runs once per tick. With 5 items currentIndex goes 1, 3, then 5 equals count so
                // it becomes 0 and the rows show items 4 and 0, then 2 and 4, then 6 exceeds count
                // so it becomes 1 again. With an even count such as 4 the pages simply repeat 0-1,
                // 2-3.
                @Override
                public boolean handleMessage(Message msg) {
                    currentIndex += 2;
                    int count = getCount();
                    if (currentIndex == count) {
                        currentIndex = 0;
                    } else if (currentIndex > count) {
                        currentIndex = 1;
                    }
                    showNextGroup();
                    // Posting only when no message with this what is queued keeps a single tick
                    // chain, even if setGroups has posted one in the meantime.
                    if (!handler.hasMessages(msg.what)) {
                        handler.sendEmptyMessageDelayed(msg.what, delayMillis);
                    }
                    return true;
                }
            });

    public CourseGroupViewSwitcher(Context context) {
        super(context);
        initAnimations();
    }

    /**
     * Both constructors install the view factory and the slide animations, and the two-row
     * children come from that factory.
     */
    public CourseGroupViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations();
    }

    /**
     * 获取指定位置的数据项
     */
    private GroupMember getItem(int position) {
        // A negative position gives null, and bindItem then leaves the row as it was;
        // setViewContent only asks for positions from 0 to count-1.
        if (position >= 0 && position <= getCount()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * 给子View设置数据项
     */
    private void bindItem(View itemView, final int position) {
        final GroupMember item = getItem(position);
        if (item != null) {
            ImageView imvUserImg = itemView.findViewById(R.id.imv_user_img);
            TextView txvNickname = itemView.findViewById(R.id.txv_nickname);
            TextView txvFightGroup = itemView.findViewById(R.id.txv_fight_group);
            TextView txvNeedNum = itemView.findViewById(R.id.txv_need_num);

            // Loads the avatar with full disk caching and a circle transform, and uses the same
            // drawable while loading and on error.
            ImageLoader2.with(getContext()).load(item.getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CircleTransform())
                    .placeholder(R.drawable.ic_tou_xiang)
                    .error(R.drawable.ic_tou_xiang).into(imvUserImg);

            txvNickname.setText(item.getNickName());
            txvNeedNum.setText(getContext().getString(
                    R.string.over_group_num, String.valueOf(item.getOverNum())));
            // The listener field is read at click time, so a listener set after binding still gets
            // clicks. The item is captured per bind, so a row reused for a later page reports its
            // newest item.
            txvFightGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CourseGroupViewSwitcher.this.listener != null) {
                        CourseGroupViewSwitcher.this.listener.onGroupClick(item);
                    }
                }
            });
        }
    }

    private void initAnimations() {
        // ViewSwitcher builds both of its children when the factory is set, so each child holds
        // two rows before any data is bound.
        initViewFactory();
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_up));
    }

    private void initViewFactory() {
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                return getChildView();
            }
        });
    }

    private void showNextGroup() {
        // getNextView is the hidden child. It is filled before showNext, so the incoming page
        // already shows the new items when its animation starts.
        setViewContent(getNextView());
        showNext();
    }

    /**
     * 启动自动切换
     */
    private void startAutoScroll() {
        int count = getCount();
        // With one item the index is 0 and only the first row shows item 0. With two or more it is
        // 1, so the rows show items 0 and 1.
        if (count <= 1) {
            currentIndex = 0;
        } else {
            currentIndex = 1;
        }
        setViewContent(getCurrentView());
        // Two items fit on a single page, so ticks are scheduled only for three or more.
        if (count > 2) {
            handler.sendEmptyMessageDelayed(0, delayMillis);
        }
    }

    private View getChildView() {
        LinearLayout container = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.item_course_group_view_switcher, null);
        // Clears any children declared in the container layout, so it holds exactly the two rows
        // that setViewContent reads with getChildAt(0) and getChildAt(1).
        container.removeAllViews();

        View child = getRealChildView();
        container.addView(child);

        child = getRealChildView();
        container.addView(child);
        // The row was inflated with a null root and so had no params; addView gives it
        // LinearLayout.LayoutParams, which makes the cast hold. Only the second row gets the 1dp
        // top margin.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)child.getLayoutParams();
        lp.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_1dp);
        child.setLayoutParams(lp);
        return container;
    }

    /**
     * 获取ViweSwitcher真正数据项总数
     */
    private int getCount() {
        return items.size();
    }

    private View getRealChildView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_course_group, null);
    }

    /**
     * 动态设置数据
     */
    private void setViewContent(View container) {
        LinearLayout row = (LinearLayout) container;

        View firstView = row.getChildAt(0);
        int count = getCount();
        if (count > 0) {
            firstView.setVisibility(View.VISIBLE);
            int position;
            if (count > 1) {
                // Wraps to the last item when currentIndex is 0, so with 5 items the first row
                // shows item 4.
                if (currentIndex == 0) {
                    position = count - 1;
                } else {
                    position = currentIndex - 1;
                }
            } else {
                position = 0;
            }
            bindItem(firstView, position);
        } else {
            // With no items both rows are hidden.
            firstView.setVisibility(View.GONE);
        }

        View secondView = row.getChildAt(1);
        if (count > 1) {
            secondView.setVisibility(View.VISIBLE);
            bindItem(secondView, currentIndex);
        } else {
            secondView.setVisibility(View.GONE);
        }
    }

    /**
     * 停止自动滚动
     */
    public void stopAutoScroll() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 为ViewSwitcher设置数据项集合
     */
    public void setGroups(List<GroupMember> groupList) {
        items.clear();
        if (groupList != null && groupList.size() > 0) {
            setVisibility(View.VISIBLE);
            items.addAll(groupList);
            // Removing any pending message 0 before restarting keeps a single tick chain when
            // groups are set again.
            handler.removeMessages(0);
            startAutoScroll();
        } else {
            // A null or empty list hides the switcher and stops the ticks.
            setVisibility(View.GONE);
            handler.removeMessages(0);
        }
    }

    /**
     * 设置用户点击监听器
     */
    public void setCourseGroupViewSwitcherListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 设置滚动频率
     */
    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    /**
     * 用户点击事件监听接口
     */
    public interface Listener {
        /**
         * 响应用户的点击事件
         */
        void onGroupClick(GroupMember member);
    }

}
