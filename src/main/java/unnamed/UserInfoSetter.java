/*
 * Task step that saves the UserInfo given at construction through the DatabaseManager singleton
 * and returns null rather than the incoming payload.
 */
package unnamed;

import com.solrono.doctor.bean.user.UserInfo;

public final class UserInfoSetter implements TaskProcessor {

    /**
     * Fixed at construction, so each save writes the same user.
     */
    final UserInfo userInfo;

    public UserInfoSetter(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public TaskPayload process(TaskPayload payload) {
        DatabaseManager manager = DatabaseManager.getInstance();
        manager.saveUserInfo(userInfo);
        return null;
    }
}
