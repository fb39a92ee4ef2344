package com.ellara.call

import com.ellara.commons.BoundedFragment

/**
 * The keypad tab: its view model is the DialerActivity's, handed on through ModelProvider.
 */
abstract class BaseDialerFragment : BoundedFragment<DialerViewModel>()
