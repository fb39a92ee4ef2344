/*
 * Holds the single Room database, stored in the file contactDB, that serves both DAOs.
 * getContactsDb builds it from the application context on the first call and allows queries on the
 * main thread.
 */
package com.ellara.contactsdb

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ellara.App

@Database(entities = [Contact::class, ContactDetail::class], version = 1)
abstract class ContactDatabase : RoomDatabase(){
	abstract fun contactDao(): ContactDao
	abstract fun contactDetailDao(): ContactDetailDao

	companion object {
		private lateinit var contactDatabase: ContactDatabase
		/**
		 * Synchronized so that two threads making the first call cannot each build a database.
		 */
		@Synchronized
		fun getContactsDb(): ContactDatabase {
			if (!::contactDatabase.isInitialized) {
				contactDatabase = Room.databaseBuilder(
					App.app,
					ContactDatabase::class.java,
					"contactDB"
				).allowMainThreadQueries().build()
			}
			return contactDatabase
		}
	}

}
