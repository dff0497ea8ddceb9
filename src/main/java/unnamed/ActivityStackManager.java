/*
 * Keeps open activities in a static stack so callers can finish the newest one, those of one
 * class, all but one class, or all of them and then end the process. The stack is created by the
 * first addActivity call, so the other methods throw NullPointerException before that. Index 0
 * holds the oldest entry and the last element holds the newest.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStackManager {
	private static Stack<Activity> activityStack;
	private static ActivityStackManager instance;

	private ActivityStackManager() {
	}

	public static ActivityStackManager getInstance() {
		if (instance == null) {
			instance = new ActivityStackManager();
		}
		return instance;
	}

	/**
	 * 添加activity到栈顶
	 */
	public void addActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		activityStack.add(activity);
	}

	/**
	 * 获取栈顶的activity
	 */
	public Activity getTopActivity() {
		// Throws NoSuchElementException when the stack is empty.
		return activityStack.lastElement();
	}

	/**
	 * 结束当前activity(堆栈中最后一个压入的)
	 */
	public void finishTopActivity() {
		Activity activity = activityStack.lastElement();
		finishActivity(activity);
	}

	/**
	 * 结束指定的Activity
	 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
			activity.finish();
		}
	}

	/**
	 * 从栈中移除指定的Activity(不结束)
	 */
	public void removeActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
		}
	}

	/**
	 * 结束第一次匹配的Activity(遍历方式)
	 */
	public void finishFirstOfClass(Class<?> cls) {
		// Scans from the oldest entry, so the earliest exact-class match is finished; subclasses
		// do not match because getClass().equals is used.
		for (int i = 0; i < activityStack.size(); i++) {
			Activity activity = activityStack.get(i);
			if (activity.getClass().equals(cls)) {
				finishActivity(activity);
				break;
			}
		}
	}

	/**
	 * 结束指定类名的所有Activity
	 */
	public void finishAllOfClass(Class<?> cls) {
		// Removal goes through the iterator, since removing via the stack mid-iteration would
		// throw ConcurrentModificationException.
		Iterator<Activity> iterator = activityStack.iterator();
		while (iterator.hasNext()) {
			Activity activity = iterator.next();
			if (activity.getClass().equals(cls)) {
				iterator.remove();
				activity.finish();
			}
		}
	}

	/**
	 * 结束所有Activity
	 */
	public void finishAllActivities() {
		// The size is read once, and entries stay in place until clear() runs, so every index
		// stays valid through the loop.
		int size = activityStack.size();
		for (int i = 0; i < size; i++) {
			if (activityStack.get(i) != null) {
				activityStack.get(i).finish();
			}
		}
		activityStack.clear();
	}

	/**
	 * 退出应用程序(关闭所有activity并杀死进程)
	 */
	public void exitApp(Context context) {
		// Exceptions from any of these steps are printed and ignored, so System.exit(0) still
		// runs.
		try {
			finishAllActivities();
			VoipHelper.logout();
			ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			activityMgr.restartPackage(context.getPackageName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.exit(0);
	}

	/**
	 * 结束除指定类以外的所有Activity
	 */
	public void finishAllExceptClass(Class<?> cls) {
		// Example: stack [A, B1, C, B2] with cls B finishes A, C and B1, and ends as [B2].
		Activity temp = null;
		for (int i = 0; i < activityStack.size(); i++) {
			Activity activity = activityStack.get(i);
			if (!activity.getClass().equals(cls)) {
				// 栈在循环结束后统一清空，这里不移除，以免跳过下一个元素
				activity.finish();
			} else {
				if (temp != null) {
					temp.finish();
				}
				temp = activity;
			}
		}
		activityStack.clear();
		// If several entries match cls, only the topmost is kept; the others are finished and
		// leave the stack.
		if (temp != null) {
			activityStack.add(temp);
		}
	}
	
}
