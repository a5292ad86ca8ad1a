// Stand-in for the channel SDK: the listener of its exit confirmation (SuperHelper.EndGame).
package com.supersdk.common.listen;

public interface LogoutGameListen {
    void confirm();

    void cancel();
}
