/*
 * Unchecked exception that carries an integer error code. Equality and hash code use only that
 * code, so two instances with errorCode 3 are equal, both hash to 3, and print as
 * DownloadServiceException(errorCode=3). No message is passed to the superclass, so getMessage()
 * returns null.
 */
package com.torsano.data.download;

public final class DownloadServiceException extends RuntimeException {

    public final int errorCode;

    public DownloadServiceException(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadServiceException)) {
            return false;
        }
        DownloadServiceException other = (DownloadServiceException) o;
        return errorCode == other.errorCode;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(errorCode);
    }

    @Override
    public final String toString() {
        return "DownloadServiceException(errorCode=" + errorCode + ')';
    }
}
