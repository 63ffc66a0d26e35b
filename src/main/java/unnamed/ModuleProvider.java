/*
 * An ARouter service that styles a home tab's text, icon, tag and round image as selected or
 * unselected. The tab is identified by its position, and the views are passed in so the
 * implementation does not have to look them up.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ModuleProvider extends IProvider {

    /**
     * 首页 tab 选中样式
     */
    void styleSelectedTab(TextView tabText, ImageView selectIcon, TextView tag, ImageView textRound, int position);

    /**
     * 首页 tab 未选中样式
     */
    void styleUnselectedTab(TextView tabText, ImageView selectIcon, TextView tag, ImageView textRound, int position);
}
