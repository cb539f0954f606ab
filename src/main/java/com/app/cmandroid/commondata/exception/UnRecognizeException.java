/*
 * Checked exception offering four constructors: none, message, message plus cause, and cause
 * alone. It adds no fields.
 */
package com.app.cmandroid.commondata.exception;

public class UnRecognizeException extends Exception {

    public UnRecognizeException(){
        super();
    }

    public UnRecognizeException(String detailMessage){
        super(detailMessage);
    }

    public UnRecognizeException(String detailMessage, Throwable throwable){
        super(detailMessage, throwable);
    }

    public UnRecognizeException(Throwable throwable){
        super(throwable);
    }

}
