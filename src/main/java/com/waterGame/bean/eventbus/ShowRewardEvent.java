/*
 * An immutable event: all five values are set once in the constructor and only read afterwards.
 * The parameter order puts animationOnly between the two offsets, so callers pass the height
 * offset before the flag and the horizontal offset last.
 */
package com.waterGame.bean.eventbus;

/**
 * The reward animation to show: coins and packet amounts, the offsets of the animation in dp, and
 * whether only the animation plays.
 */
public class ShowRewardEvent {
    /**
     * Amounts are doubles, so fractional values pass through unchanged.
     */
    private final double coins;
    private final double packet;
    private final double heightOffset;
    private final boolean animationOnly;
    private final double horizontalOffset;

    public ShowRewardEvent(double coins, double packet, double heightOffset, boolean animationOnly, double horizontalOffset) {
        this.coins = coins;
        this.packet = packet;
        this.heightOffset = heightOffset;
        this.animationOnly = animationOnly;
        this.horizontalOffset = horizontalOffset;
    }

    public double getCoins() {
        return coins;
    }

    public double getPacket() {
        return packet;
    }

    public double getHeightOffset() {
        return heightOffset;
    }

    public boolean isAnimationOnly() {
        return animationOnly;
    }

    public double getHorizontalOffset() {
        return horizontalOffset;
    }
}
