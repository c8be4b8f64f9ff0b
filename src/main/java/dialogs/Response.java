package dialogs;

/** The result that a ResultCallback receives. */
public final class Response {
}
