/*
 * Builds the translator's data layer by hand and drives its repositories directly under
 * Robolectric. The persistence module's factory supplies one database, and the network module's
 * factory supplies one translate client. Each test instance builds its own database handle in the
 * field initialisers, and the After method closes it. Suspend calls are made blocking with
 * runBlocking, and flows are read once with single or first. Paging sources are loaded as one
 * refresh page and unwrapped to their data. The tests cover translation caching, language
 * detection, definitions, model download and delete, recent languages, favourites and
 * notifications.
 */
package com.evdavik.translator.data

import android.net.ConnectivityManager
import android.os.Looper
import androidx.paging.PagingSource
import com.evdavik.translator.data.model.NotificationModel
import com.evdavik.translator.data.network.DefinitionClient
import com.evdavik.translator.data.network.DefinitionService
import com.evdavik.translator.data.presistence.TypeConverter
import com.evdavik.translator.data.repository.DefinitionRepository
import com.evdavik.translator.data.repository.LanguageRepository
import com.evdavik.translator.data.repository.NotificationRepository
import com.evdavik.translator.data.repository.TranslateRepository
import com.evdavik.translator.di.NetworkModule_ProvideOkHttpClientFactory
import com.evdavik.translator.di.NetworkModule_ProvideRetrofitFactory
import com.evdavik.translator.di.NetworkModule_ProvideTranslateClientFactory
import com.evdavik.translator.di.PersistenceModule_ProvideAppDatabaseFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.DictionaryServer

/** The data layer joined as DaggerApp_HiltComponents_SingletonC joins it. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * TypeConverter gets the same Moshi with the Kotlin reflection adapter, and the definition
     * test relies on a definition's lists coming back equal after a round trip through the
     * database.
     */
    private val db = PersistenceModule_ProvideAppDatabaseFactory.provideAppDatabase(app, TypeConverter(moshi))
    /**
     * The one client is shared by both repositories. A model downloaded through languageRepository
     * is therefore seen by translateRepository, and client.languages reflects downloads and
     * deletes from either.
     */
    private val client = NetworkModule_ProvideTranslateClientFactory.provideTranslateClient(app)
    private val translateRepository = TranslateRepository(client, db.translateDao())
    private val languageRepository = LanguageRepository(client, db.languageDao())

    @After
    fun close() = db.close()

    /**
     * The source is fixed at "en", and the two empty lambdas fill the callbacks the repository
     * takes. single() fails unless the flow emits exactly one value, which may be null when no
     * translation comes back.
     */
    private fun translate(text: String, target: String) =
        runBlocking { translateRepository.translate(text, "en", target, {}, {}).single() }

    /**
     * Loads a first page of up to 60 items with no key and no placeholders. The cast throws if the
     * source returns anything other than a page.
     */
    private fun <T : Any> page(source: PagingSource<Int, T>) = runBlocking {
        (source.load(PagingSource.LoadParams.Refresh(null, 60, false)) as PagingSource.LoadResult.Page).data
    }

    @Test
    fun translationIsStoredAndServedAgainFromHistory() {
        val first = translate("Good morning", "es")!!
        assertEquals("Buenos días", first.target)
        // The same text in lower case gets the same id, and the table still holds one row. The
        // look-up is therefore served from the stored row instead of adding a second one.
        val again = translate("good morning", "es")!!
        assertEquals(first.id, again.id)
        assertEquals("Buenos días", again.target)
        assertEquals(1, runBlocking { db.translateDao().getTranslates().first() }.size)
    }

    @Test
    fun pairWithoutApertiumDataGivesNoResult() {
        // For en to fr the flow emits null, and the empty table shows that a missing result is
        // never stored.
        assertNull(translate("Good morning", "fr"))
        assertEquals(0, runBlocking { db.translateDao().getTranslates().first() }.size)
    }

    @Test
    fun detectsEnglishAndSpanish() = runBlocking {
        val found = mutableListOf<String?>()
        // Each call appends its detected code through the callback. The expected list relies on
        // each call reporting before the next one starts.
        translateRepository.detectLanguageID("The weather is lovely today and we are going for a walk.", true) { found += it }
        translateRepository.detectLanguageID("Hoy hace muy buen tiempo y vamos a dar un paseo por el parque.", true) { found += it }
        assertEquals(listOf("en", "es"), found)
    }

    @Test
    fun definesAWordAndNoneForANonWord() = runBlocking {
        DictionaryServer.start()
        // Unlike the translate client, the definition path goes through the OkHttp and Retrofit
        // providers, and DefinitionService is created from that Retrofit.
        val retrofit = NetworkModule_ProvideRetrofitFactory.provideRetrofit(NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient())
        val repository = DefinitionRepository(app, DefinitionClient(retrofit.create(DefinitionService::class.java)), db.definitionDao())
        val house = repository.fetchDefinition("house", "en", {}, {}).single()!!
        assertEquals("noun", house.meanings!!.first().partOfSpeech)
        val dwelling = house.meanings!!.first().definitions!!.first()
        assertTrue(dwelling.definition!!.contains("dwelling"))
        // At least one definition in some meaning carries an example, and the phonetic text is
        // matched only on a fragment.
        assertTrue(house.meanings!!.any { meaning -> meaning.definitions!!.any { it.example != null } })
        assertTrue(house.phonetics!!.first().text!!.contains("aʊs"))
        // stored with its lists, so the next look-up is served from the database
        assertEquals(house.meanings, db.definitionDao().findDefinition("house", "en")!!.meanings)
        // A non-word gives a single null emission; an empty flow or a thrown error would make
        // single() fail.
        assertNull(repository.fetchDefinition("qwzxv", "en", {}, {}).single())
    }

    @Test
    fun downloadedModelsAreListedTranslateOfflineAndAreDeleted() {
        // "fr" is also requested, yet the list ends with only en and es, so that request adds
        // nothing. The list only updates once the main looper is idled.
        listOf("en", "es", "fr").forEach { languageRepository.downloadModel(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("en", "es"), client.languages.value)
        // with both models downloaded the translation needs no network
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals("Buenos días", translate("Good morning", "es")!!.target)
        // Deleting es drops it from client.languages after another idle, which leaves only en.
        languageRepository.deleteModel("es")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("en"), client.languages.value)
    }

    @Test
    fun recentLanguagesAreTrackedAndSyncingTwiceKeepsThem() = runBlocking {
        // The last-used mark is set before two syncs. Afterwards the recent list still holds
        // exactly es, so a sync neither clears the mark nor duplicates the row.
        languageRepository.updateLastUsed("es")
        languageRepository.insertOnlineLanguageList {}
        languageRepository.insertOnlineLanguageList {}
        assertEquals(listOf("es"), db.languageDao().getRecentLanguages().first().map { it.code })
        // The synced full list must place English at the asserted position.
        assertEquals("English", db.languageDao().getAll().first()[22].name)
    }

    @Test
    fun favouritesAreClearedWithoutLosingHistory() = runBlocking {
        val model = translate("Good morning", "es")!!
        model.isFavourite = true
        // The favourite flag is set on the returned model and written back through update, so the
        // stored row carries the mark.
        translateRepository.update(model)
        assertEquals(1, page(translateRepository.translateDao.getFavourites()).size)
        // deleteAllFavourite empties only the favourites source, and the same row still loads from
        // getTranslations.
        translateRepository.deleteAllFavourite()
        assertEquals(0, page(translateRepository.translateDao.getFavourites()).size)
        assertEquals(1, page(translateRepository.translateDao.getTranslations()).size)
    }

    @Test
    fun twoNotificationsAreStored() = runBlocking {
        val repository = NotificationRepository(db.notificationDao())
        // The expected order is the reverse of insertion; the second notification also has the
        // larger final argument, so either would explain it.
        repository.insertNotification(NotificationModel("Hello", "First", "news", "", 1L))
        repository.insertNotification(NotificationModel("Hello", "Second", "news", "", 2L))
        assertEquals(listOf("Second", "First"), page(db.notificationDao().getNotifications()).map { it.body })
    }
}
