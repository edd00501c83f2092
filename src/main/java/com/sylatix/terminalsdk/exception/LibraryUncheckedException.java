package com.sylatix.terminalsdk.exception;

/**
 * A library error raised on invalid input.
 */
public class LibraryUncheckedException extends RuntimeException {

    private final ExceptionCode code;

    public LibraryUncheckedException(ExceptionCode code) {
        super(code.name());
        this.code = code;
    }

    public ExceptionCode getCode() {
        return code;
    }
}
