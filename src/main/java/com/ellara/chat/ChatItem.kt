/*
 * Common type for chat rows and date section headers in one paged list.
 */
package com.ellara.chat

interface ChatItem
