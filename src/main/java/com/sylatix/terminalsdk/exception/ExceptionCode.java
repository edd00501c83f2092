package com.sylatix.terminalsdk.exception;

/**
 * Error codes carried by the library's exceptions.
 */
public enum ExceptionCode {
    X0111,
    X6F41,
    X6F42,
    X6F43,
    X6F44,
    X6F45
}
