/*
 * Builds the app's shared objects by hand: each provider takes its dependencies as parameters, so
 * callers must chain them in order. A database comes first, then its DAO, then the keyboard config
 * repository built from that DAO. The Retrofit client feeds the dictionary service, and the ads
 * store and analytics instance both feed the ads repository.
 */
package com.lantavel.voice.typing.keyboard.modules

import android.app.Application
import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.lantavel.voice.typing.keyboard.ads.repository.ComposeAdsRepository
import com.lantavel.voice.typing.keyboard.database.AppDatabase
import com.lantavel.voice.typing.keyboard.database.KeyboardConfigAppDatabase
import com.lantavel.voice.typing.keyboard.database.KeyboardConfigDao
import com.lantavel.voice.typing.keyboard.database.KeyboardConfigRepository
import com.lantavel.voice.typing.keyboard.interfaces.DictionaryApiService
import com.lantavel.voice.typing.keyboard.interfaces.MessageDao

import dev.garroren.florisboard.ComposeAdsTinyDB

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AppModule {

    fun provideMessageDatabase(context: Context): AppDatabase {
        return AppDatabase.getDatabase(context)

    }

    fun provideMessageDao(database: AppDatabase): MessageDao {
        return database.messageDao()
    }


    fun provideDatabase(app: Application): KeyboardConfigAppDatabase {
        return KeyboardConfigAppDatabase.getDatabase(app)
    }

    /**
     * The repository needs only the DAO, so provideDatabase and then provideKeyboardConfigDao must
     * run first.
     */
    fun provideKeyboardConfigRepository(dao: KeyboardConfigDao): KeyboardConfigRepository {
        return KeyboardConfigRepository(dao)
    }

    fun provideKeyboardConfigDao(db: KeyboardConfigAppDatabase): KeyboardConfigDao {
        return db.keyboardConfigDao()
    }

    /**
     * Builds a new Retrofit on every call and reads the property at that moment, so the property
     * must be set before the first call.
     */
    fun provideRetrofit(): Retrofit {
        // Retrofit rejects a base URL whose path does not end in "/", and resolves the service's
        // endpoint paths against it.
        // The setting voicekeyboard.dictionary.url points the service at another host (a local one).
        return Retrofit.Builder().baseUrl(System.getProperty("voicekeyboard.dictionary.url", "https://api.dictionaryapi.dev/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    /**
     * Retrofit builds the service implementation at runtime from the interface's annotations,
     * using the base URL and Gson converter set above.
     */
    fun provideDictionaryApiService(retrofit: Retrofit): DictionaryApiService {
        return retrofit.create(DictionaryApiService::class.java)
    }

    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    fun provideWaliTinyDataBase(
        application: Application
    ): ComposeAdsTinyDB {
        return ComposeAdsTinyDB.getInstance(application)
    }

    /**
     * Takes its inputs from the two providers above; nothing here caches the result, so each call
     * makes a new repository.
     */
    fun provideMainDataRepository(
        application: Application, tinyDB: ComposeAdsTinyDB,firebaseAnalytics: FirebaseAnalytics
    ): ComposeAdsRepository {
        return ComposeAdsRepository(application, tinyDB,firebaseAnalytics)
    }
}
