package com.oz.onlinequiz.leaderboard;

/**
 * Answer model of a screen outside this code; only named as a response type here.
 */
public class Leaderboard {
}
