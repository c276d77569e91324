package com.lormedor.android.api.deserialize;

/**
 * Checked exception whose constructors pass an optional message and cause straight to Exception.
 */
public class ReportCardException extends Exception{

    public ReportCardException(){

    }

    public ReportCardException(String message){
        super(message);
    }

    public ReportCardException(String message, Throwable cause){
        super(message, cause);
    }
}
