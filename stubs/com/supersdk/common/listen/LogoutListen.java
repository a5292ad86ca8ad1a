// Stand-in for the channel SDK: the listener that SuperHelper answers.
package com.supersdk.common.listen;

public interface LogoutListen {
    void logout_success(String json);

    void logout_defeat(String json);

    void defeat(String error);
}
