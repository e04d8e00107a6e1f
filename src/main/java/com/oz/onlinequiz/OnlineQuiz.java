package com.oz.onlinequiz;

/**
 * Answer model of a screen outside this code; only named as a response type here.
 */
public class OnlineQuiz {
}
