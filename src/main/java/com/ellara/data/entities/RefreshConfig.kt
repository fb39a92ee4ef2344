/*
 * Mutable pair of integer settings, both defaulting to zero.
 */
package com.ellara.data.entities

class RefreshConfig(var startupoptions: Int = 0, var topupbuttons: Int = 0)
