/*
 * The constructor takes a message and an integer but stores neither, so instances hold no state.
 */
package app.player.message;

public class ErrorCodeMessage {

    public ErrorCodeMessage(String message, int i) {

    }

}
