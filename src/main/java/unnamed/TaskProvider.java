/*
 * ARouter service that starts a task with a callback and stops it.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface TaskProvider extends IProvider {

    void stop();

    void start(Context context, TaskCallback callback);
}
