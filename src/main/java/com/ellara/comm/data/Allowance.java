/*
 * Holds one remaining-allowance string, which MyBundle.getRemaining prints on its own line.
 */
package com.ellara.comm.data;

public class Allowance {

    public String remaining;

}
