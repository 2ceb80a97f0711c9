/*
 * Callback that a caller implements to leave the logged-in state.
 */
package com.melreno.library.network.net.token;

/**
 * token 无法继续使用时的回调。
 */
public interface IGlobalManager {
    void exitLogin();
}
