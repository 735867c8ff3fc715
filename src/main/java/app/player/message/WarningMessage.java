/*
 * The constructor accepts a message but keeps nothing, so instances hold no state.
 */
package app.player.message;

public class WarningMessage {

    public WarningMessage(String message) {

    }
}
