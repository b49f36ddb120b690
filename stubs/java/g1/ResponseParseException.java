package g1;

/**
 * Stand-in for the parse exception of the app's HTTP response library (served by no registry):
 * thrown when a response body cannot be parsed.
 */
public class ResponseParseException extends RuntimeException {
    public ResponseParseException(String message) {
        super(message);
    }
}
