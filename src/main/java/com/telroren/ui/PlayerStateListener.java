package com.telroren.ui;

import c.d.b.c.a.c_2;

/**
 * Only b() acts; every other callback is empty. The player is reached through the init listener's
 * fragment.
 */
class PlayerStateListener implements c_2.c_3 {

    final PlayerInitListener owner;

    PlayerStateListener(PlayerInitListener o) {
        owner = o;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(boolean isPlaying) {
    }

    @Override
    public void a(int isBufferingChange) {
    }

    @Override
    public void b() {
        owner.fragment.player.a(true);
    }

    @Override
    public void c() {
    }

}
