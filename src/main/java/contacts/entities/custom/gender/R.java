package contacts.entities.custom.gender;

public final class R {
  private R() {}

  public static final class string {
    public static final int customdata_gender_custom = 2131952019;
    public static final int customdata_gender_female = 2131952020;
    public static final int customdata_gender_male = 2131952021;

    private string() {}
  }
}
