package com.zendenor.tracker.error;

public class TrackerServerException extends TrackerException {
    public TrackerServerException(String message) {
        super(message);
    }

    public TrackerServerException(String message, Throwable cause) {
        super(message + " # " + cause.getMessage(), cause);
    }

    public TrackerServerException(Throwable cause) {
        super(cause);
    }
}
