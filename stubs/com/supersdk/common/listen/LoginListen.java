// Stand-in for the channel SDK: the listener that SuperHelper answers.
package com.supersdk.common.listen;

public interface LoginListen {
    void login_success(String json);

    void login_defeat(String json);

    void defeat(String error);
}
