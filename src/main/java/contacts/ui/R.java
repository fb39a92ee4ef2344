package contacts.ui;

public final class R {
  private R() {}

  public static final class array {
    public static final int contacts_ui_photo_picker_dialog_choices_1 = 2130903040;
    public static final int contacts_ui_photo_picker_dialog_choices_2 = 2130903041;

    private array() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 2131166044;
    public static final int activity_vertical_margin = 2131166045;
    public static final int custom_label_input_dialog_margin_horizontal = 2131166088;

    private dimen() {}
  }

  public static final class id {
    public static final int dataDeleteButton = 2131362198;
    public static final int dataField = 2131362199;
    public static final int dataTypeField = 2131362201;
    public static final int firstNameField = 2131362354;
    public static final int lastNameField = 2131362880;
    public static final int middleNameField = 2131363109;
    public static final int namePrefixField = 2131363156;
    public static final int nameSuffixField = 2131363157;
    public static final int secondaryDataField = 2131363405;

    private id() {}
  }

  public static final class layout {
    public static final int view_data_entity = 2131558954;
    public static final int view_data_entity_with_type = 2131558955;
    public static final int view_name = 2131558956;
    public static final int view_organization = 2131558957;

    private layout() {}
  }

  public static final class string {
    public static final int contacts_ui_address_hint = 2131951985;
    public static final int contacts_ui_custom_label_input_dialog_title = 2131951986;
    public static final int contacts_ui_email_hint = 2131951987;
    public static final int contacts_ui_event_hint = 2131951988;
    public static final int contacts_ui_im_hint = 2131951989;
    public static final int contacts_ui_name_first_hint = 2131951990;
    public static final int contacts_ui_name_last_hint = 2131951991;
    public static final int contacts_ui_name_middle_hint = 2131951992;
    public static final int contacts_ui_name_prefix_hint = 2131951993;
    public static final int contacts_ui_name_suffix_hint = 2131951994;
    public static final int contacts_ui_nickname_hint = 2131951995;
    public static final int contacts_ui_organization_company_hint = 2131951996;
    public static final int contacts_ui_organization_title_hint = 2131951997;
    public static final int contacts_ui_phone_number_hint = 2131951998;
    public static final int contacts_ui_photo_picker_dialog_title = 2131951999;
    public static final int contacts_ui_photo_select_error = 2131952000;
    public static final int contacts_ui_photo_take_error = 2131952001;
    public static final int contacts_ui_relation_hint = 2131952002;
    public static final int contacts_ui_ringtone_select_error = 2131952003;
    public static final int contacts_ui_sip_address_hint = 2131952004;
    public static final int contacts_ui_website_hint = 2131952005;

    private string() {}
  }
}
