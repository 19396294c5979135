/*
 * Moshi adapter turning a Date into text in an English day-month-year pattern with a zone offset,
 * and parsing such text back.
 */
package com.torreren.minus1.data.database;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public class RoomDateAdapter {

    /**
     * SimpleDateFormat keeps internal state and is not thread-safe, so both methods are
     * synchronized on this adapter.
     */
    final DateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH);

    @ToJson
    synchronized String dateToJson(Date date){
        return dateFormat.format(date);
    }

    @FromJson
    synchronized Date dateToJson(String string) throws ParseException {
        return dateFormat.parse(string);
    }
}
