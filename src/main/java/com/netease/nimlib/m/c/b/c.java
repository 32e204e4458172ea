/*
 * Runnable that logs whether the LBS server-address fetch runs now or in the background, passes
 * one outer accessor's result into another, then stamps the outer time field unless its flag is
 * set.
 */
package com.netease.nimlib.m.c.b;

final class c implements Runnable {

    final boolean a;
    final b b_3;

    c(b outer, boolean immediate) {
        this.b_3 = outer;
        this.a = immediate;
    }

    @Override
    public final void run() {
        com.netease.nimlib.i.a_2.a("core", "get server address from LBS " + (this.a ? "now" : "on background"));
        b.access$8700(this.b_3, b.access$8600(this.b_3));
        if (!this.b_3.b_3) {
            this.b_3.e = System.currentTimeMillis();
        }
    }
}
