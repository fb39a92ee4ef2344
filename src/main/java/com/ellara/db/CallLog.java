/*
 * Plain holder for one call's fields, handed to DBAdapter.saveCallLog for storage.
 */
package com.ellara.db;

public class CallLog {
    public String name;
    public String number;
    public long date;
    public int type;
    public String duration;
}
