// Stand-in for the channel SDK: the listener that SuperHelper answers.
package com.supersdk.common.listen;

public interface PayListen {
    void pay_success(String json);

    void pay_defeat(String json);

    void defeat(String error);
}
