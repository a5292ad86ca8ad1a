// Stand-in for the channel SDK: the listener that SuperHelper answers.
package com.supersdk.common.listen;

public interface GameInforListen {
    void game_info_success(String json);

    void game_info_defeat(String json);

    void defeat(String error);
}
