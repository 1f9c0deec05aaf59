package com.waterGame.bean.eventbus;

/**
 * The game opens the questions and feedback page.
 */
public class StartSuggestionEvent {
}
