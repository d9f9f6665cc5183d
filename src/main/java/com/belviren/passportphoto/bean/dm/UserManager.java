/*
 * Holds the user's id and nickname. It loads them from storage when created and saves nickname
 * changes back to storage.
 */
package com.belviren.passportphoto.bean.dm;

import com.belviren.passportphoto.utils.SPUtil;

public class UserManager {
    private String userId;
    private String nickname;

    /**
     * Package-private, so instances come from DataManager.getUserManager. Values are read once
     * here and not reloaded later.
     */
    UserManager() {
        loadUser();
    }

    private void loadUser() {
        SPUtil spUtil = SPUtil.getInstance();
        userId = spUtil.get("user-id", "");
        nickname = spUtil.get("user-nickname", "");
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Updates memory and storage together, so the next launch loads the same nickname.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
        SPUtil.getInstance().put("user-nickname", nickname);
    }
}
