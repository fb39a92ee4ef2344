/*
 * Supplies VerifyCodeViewModel instances to Dagger by holding eleven providers, covering prefs,
 * two auth services, device and phone-number helpers, the PIN-count and menu data sources, the
 * email sender, config service, config repository and validator. The providers are stored once at
 * construction. Each get call then asks every one of them for a value and passes the results, in
 * fixed order, to newInstance, and newInstance is where the view model constructor is invoked.
 * Callers that already have the dependencies can call newInstance directly and skip the providers.
 */
package com.ellara.onboarding;

import com.ellara.data.local.MenuItemDataSource;
import com.ellara.data.local.PinCountDataSource;
import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.data.repository.AppConfigRepository;
import com.ellara.utils.DeviceUtils;
import com.ellara.utils.EmailSender;
import com.ellara.utils.PhoneNumberManager;
import com.ellara.utils.Validator;
import com.ellara.webservices.AuthService;
import com.ellara.webservices.AuthServiceNew;
import com.ellara.webservices.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyCodeViewModel_Factory implements Factory<VerifyCodeViewModel> {
  private final Provider<EllaraPrefs> prefsProvider;

  private final Provider<AuthService> authServiceProvider;

  /**
   * authServiceProvider and authServiceNewProvider carry different types, AuthService and
   * AuthServiceNew, so the compiler catches a mix-up between them, unlike the same-typed pair in
   * the phone-number factory.
   */
  private final Provider<AuthServiceNew> authServiceNewProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<PhoneNumberManager> numberManagerProvider;

  private final Provider<PinCountDataSource> pinDaoProvider;

  private final Provider<MenuItemDataSource> menuDaoProvider;

  private final Provider<EmailSender> emailSenderProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<AppConfigRepository> configRepositoryProvider;

  private final Provider<Validator> validatorProvider;

  /**
   * The parameter order here must match the field assignments below and the order used in create.
   * All of these are positional, and the compiler only catches a mismatch where the types differ.
   */
  public VerifyCodeViewModel_Factory(Provider<EllaraPrefs> prefsProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AuthServiceNew> authServiceNewProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<PhoneNumberManager> numberManagerProvider,
      Provider<PinCountDataSource> pinDaoProvider,
      Provider<MenuItemDataSource> menuDaoProvider,
      Provider<EmailSender> emailSenderProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<AppConfigRepository> configRepositoryProvider,
      Provider<Validator> validatorProvider) {
    this.prefsProvider = prefsProvider;
    this.authServiceProvider = authServiceProvider;
    this.authServiceNewProvider = authServiceNewProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.numberManagerProvider = numberManagerProvider;
    this.pinDaoProvider = pinDaoProvider;
    this.menuDaoProvider = menuDaoProvider;
    this.emailSenderProvider = emailSenderProvider;
    this.configServiceProvider = configServiceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public VerifyCodeViewModel get() {
    // All eleven providers are queried on each call, whichever of them the view model later uses.
    // If any get throws, the exception propagates before newInstance runs, and no view model is
    // built.
    return newInstance(prefsProvider.get(), authServiceProvider.get(), authServiceNewProvider.get(), deviceUtilsProvider.get(), numberManagerProvider.get(), pinDaoProvider.get(), menuDaoProvider.get(), emailSenderProvider.get(), configServiceProvider.get(), configRepositoryProvider.get(), validatorProvider.get());
  }

  public static VerifyCodeViewModel_Factory create(Provider<EllaraPrefs> prefsProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AuthServiceNew> authServiceNewProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<PhoneNumberManager> numberManagerProvider,
      Provider<PinCountDataSource> pinDaoProvider, Provider<MenuItemDataSource> menuDaoProvider,
      Provider<EmailSender> emailSenderProvider, Provider<ConfigService> configServiceProvider,
      Provider<AppConfigRepository> configRepositoryProvider,
      Provider<Validator> validatorProvider) {
    return new VerifyCodeViewModel_Factory(prefsProvider, authServiceProvider, authServiceNewProvider, deviceUtilsProvider, numberManagerProvider, pinDaoProvider, menuDaoProvider, emailSenderProvider, configServiceProvider, configRepositoryProvider, validatorProvider);
  }

  /**
   * The argument order mirrors the VerifyCodeViewModel constructor. Adding a dependency therefore
   * means changing this signature, get, create, the constructor and the field list together.
   */
  public static VerifyCodeViewModel newInstance(EllaraPrefs prefs, AuthService authService,
      AuthServiceNew authServiceNew, DeviceUtils deviceUtils,
      PhoneNumberManager numberManager, PinCountDataSource pinDao, MenuItemDataSource menuDao,
      EmailSender emailSender, ConfigService configService,
      AppConfigRepository configRepository, Validator validator) {
    return new VerifyCodeViewModel(prefs, authService, authServiceNew, deviceUtils, numberManager, pinDao, menuDao, emailSender, configService, configRepository, validator);
  }
}
