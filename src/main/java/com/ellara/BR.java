/*
 * Integer ids that data binding uses to name bindable variables and properties. They run from 0 to
 * 30, in alphabetical order of name after _all.
 */
package com.ellara;

public class BR {
  /**
   * The _all id (0) signals that every bound property changed at once, so the binding re-reads
   * them all.
   */
  public static final int _all = 0;
  public static final int activity = 1;
  public static final int balance = 2;
  public static final int bundle = 3;
  public static final int card = 4;
  public static final int chat = 5;
  public static final int chooseMode = 6;
  public static final int clickHandler = 7;
  public static final int config = 8;
  public static final int contact = 9;
  public static final int country = 10;
  /**
   * Similar names still get separate ids, so dest (11) and destination (12) are different
   * variables.
   */
  public static final int dest = 11;
  public static final int destination = 12;
  public static final int hasPermission = 13;
  public static final int internetOption = 14;
  public static final int item = 15;
  public static final int localAccessOption = 16;
  public static final int model = 17;
  public static final int noBundlesFound = 18;
  public static final int number = 19;
  public static final int offer = 20;
  public static final int option = 21;
  public static final int product = 22;
  public static final int provider = 23;
  public static final int rate = 24;
  public static final int status = 25;
  public static final int string = 26;
  public static final int title = 27;
  public static final int transaction = 28;
  public static final int userProfile = 29;
  /**
   * Adding a bindable name shifts every id after it alphabetically, so refer to these constants
   * rather than literal numbers.
   */
  public static final int viewModel = 30;
}
