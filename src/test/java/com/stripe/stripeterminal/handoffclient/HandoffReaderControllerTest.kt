/*
 * Tests the handoff reader controller against a device installed by HandoffHost, with a fresh host
 * per test and the device uninstalled afterwards. Helpers turn the controller's callback APIs into
 * blocking calls: callback() completes a deferred from the success or failure lambda and waits at
 * most five seconds, and errorOf() returns the error code of the TerminalException a block throws.
 * collect() runs payment collection for an intent and copies the collected data into it. Most
 * tests call host.connect() first, because guarded operations otherwise fail with
 * NOT_CONNECTED_TO_READER. The cases cover discovery, update delivery, payment, setup and refund
 * flows, cancels, reader settings, data collection, printing, and which errors drop the
 * connection.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.currency.Amount
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsParameters
import com.stripe.proto.api.sdk.CollectDataRequest.CollectDataType
import com.stripe.proto.api.sdk.DiscoveredReader
import com.stripe.proto.api.sdk.PrintToEmbeddedPrinterRequest
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.Cart
import com.stripe.stripeterminal.external.models.CreateConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.ReaderSettings
import com.stripe.stripeterminal.external.models.ReaderSettingsParameters
import com.stripe.stripeterminal.external.models.RefundParameters
import com.stripe.stripeterminal.external.models.SetupIntentCancellationParameters
import com.stripe.stripeterminal.external.models.SetupIntentParameters
import com.stripe.stripeterminal.external.models.SetupIntentStatus
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalErrorCode.NOT_CONNECTED_TO_READER
import com.stripe.stripeterminal.external.models.TerminalErrorCode.UNSUPPORTED_OPERATION
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController.CollectedDataResult
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HandoffReaderControllerTest {
    private lateinit var host: HandoffHost
    /**
     * Getters, so each access reads the current host, which setUp replaces before every test.
     */
    private val c get() = host.controller
    private val device get() = host.device
    /**
     * Ignores both outcomes; used where a cancel's result is not checked.
     */
    private val noop = object : Callback {
        override fun onSuccess() = Unit
        override fun onFailure(e: TerminalException) = Unit
    }

    @Before
    fun setUp() {
        host = HandoffHost(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = device.uninstall()

    /**
     * assertThrows fails the test if the block returns normally or throws a different type.
     */
    private fun errorOf(block: () -> Unit) = assertThrows(TerminalException::class.java, block).errorCode

    /**
     * start gets a success lambda and a failure lambda; a failure makes await rethrow the
     * TerminalException, and if neither lambda fires within 5000 ms, withTimeout throws a timeout
     * cancellation.
     */
    private fun <T> callback(start: ((T) -> Unit, (TerminalException) -> Unit) -> Unit): T {
        val result = CompletableDeferred<T>()
        start({ result.complete(it) }, { result.completeExceptionally(it) })
        return runBlocking { withTimeout(5_000) { result.await() } }
    }

    /**
     * Defaults to 1200 in "usd"; passing 0 makes the API reject the call, as one test below shows.
     */
    private fun createIntent(amount: Long = 1200) = c.onCreatePaymentIntent(PaymentIntentParameters(amount, "usd"), CreateConfiguration())

    /**
     * The payment method data from the collection callback replaces the intent's
     * paymentMethodData, which gives confirmPayment an intent whose collection has already run.
     */
    private fun collect(intent: PaymentIntent): PaymentIntent = intent.copy(paymentMethodData = callback { ok, fail ->
        c.startPaymentCollection(
            Amount(intent.amount, "usd"), ok, fail, false, false, false, intent.id, null, null, null, null, true,
            null, false, null, null, null, null
        )
    })

    @Test
    fun discoverReadersBindsAndDropsReadersWithoutSerial() {
        // This entry has an empty serial number, so discovery drops it.
        device.discoverable += DiscoveredReader(serial_number = "", software_version = "2.20.0.0")
        device.discoverable += DiscoveredReader(serial_number = "WSC2", canonical_version = 2200000)
        // No earlier call bound the service: discovery itself does.
        val readers = c.discoverReaders("pst_test_1", null, 30)
        // Expected: the host device's own reader at version 2210100, then WSC2 at 2200000; the
        // empty-serial entry is absent.
        assertEquals(listOf(device.serialNumber to 2210100L, "WSC2" to 2200000L), readers.map { it.serialNumber to it.canonicalReaderVersion })
    }

    @Test
    fun connectReaderSetsTheUpdateListenerAndDisconnectReaderClearsItAndUnbinds() {
        val reader = host.connect()
        // pushUpdate reports true while the controller's update listener is set and false once
        // disconnectReader has cleared it.
        assertTrue(device.pushUpdate("INSERT_CARD"))
        c.fetchStandaloneConfig() // replies and updates share one thread, so the update has been delivered
        assertEquals(listOf("INSERT_CARD"), host.readerEvents)

        c.disconnectReader()
        assertFalse(device.pushUpdate("REMOVE_CARD"))
        assertNull(host.status.activeReader)
        // Restoring activeReader gets past the connection guard, so the request goes out and fails
        // with READER_COMMUNICATION_ERROR because disconnect also unbound the service.
        host.status.activeReader = reader
        assertEquals(TerminalErrorCode.READER_COMMUNICATION_ERROR, errorOf { c.fetchStandaloneConfig() })
    }

    @Test
    fun onActivateReaderHandsTheSessionTokenToTheRequestContext() {
        host.connect()
        val token = host.requestContext.sessionToken()
        // The token is "sess_1_" followed by the device's serial number.
        assertEquals("sess_1_${device.serialNumber}", token)
        c.fetchStandaloneConfig()
        // The device saw this same token on the next request, so the request context supplies it
        // to later calls.
        assertEquals(token, device.sessionTokensSeen.last())
    }

    @Test
    fun onCreatePaymentIntentCarriesAmountAndCurrencyAndAnApiErrorKeepsTheReader() {
        host.connect()
        val intent = createIntent(1500)
        assertEquals(Triple(1500L, "usd", PaymentIntentStatus.REQUIRES_PAYMENT_METHOD), Triple(intent.amount, intent.currency, intent.status))
        // An amount of 0 fails with STRIPE_API_ERROR, but the reader stays active: only
        // communication errors disconnect, as the last test shows.
        assertEquals(TerminalErrorCode.STRIPE_API_ERROR, errorOf { createIntent(0) })
        assertNotNull(host.status.activeReader)
    }

    @Test
    fun startPaymentCollectionReturnsAndTheCallbackGetsThePaymentMethod() {
        host.connect()
        val intent = createIntent()
        val caller = Thread.currentThread()
        val (data, thread) = callback<Pair<PaymentMethodData, Thread>> { ok, fail ->
            c.startPaymentCollection(
                Amount(1200, "usd"), { ok(it to Thread.currentThread()) }, fail, false, false, false, intent.id,
                null, null, null, null, true, null, false, null, null, null, null
            )
        }
        // The success callback runs on a different thread from the one that called
        // startPaymentCollection.
        assertNotEquals(caller, thread)
        assertEquals("card_present", data.ipPaymentMethod?.type)
        assertEquals("requires_confirmation", data.paymentIntent?.status)
        // Reports the collection back to the controller; here it only needs to complete without
        // throwing while connected.
        c.onPaymentMethodCollectedForPaymentIntent()
    }

    @Test
    fun resumeCollectPaymentMethodCollectsForTheIntent() {
        host.connect()
        val intent = createIntent()
        val data = callback<PaymentMethodData> { ok, fail -> c.resumeCollectPaymentMethod(intent.id!!, null, ok, fail) }
        // The collected method's ID is the one the device recorded on that payment intent.
        assertEquals(data.ipPaymentMethod?.id, device.paymentIntent(intent.id!!)?.payment_method_id)
    }

    @Test
    fun confirmPaymentSucceeds() {
        host.connect()
        assertEquals(PaymentIntentStatus.SUCCEEDED, c.confirmPayment(collect(createIntent()), null, null).status)
    }

    @Test
    fun confirmPaymentRequiringActionCompletesWithTheNextActionsResult() {
        host.connect()
        // 50 plus the default 1200 gives the 1250 asserted below once the required action
        // completes.
        val confirmed = c.confirmPayment(collect(createIntent()), 50, "https://pos.example/return")
        assertEquals(PaymentIntentStatus.SUCCEEDED, confirmed.status)
        assertEquals(1250L, confirmed.amount)
    }

    @Test
    fun cancelPaymentIntentCancels() {
        host.connect()
        assertEquals(PaymentIntentStatus.CANCELED, c.cancelPaymentIntent(createIntent()).status)
    }

    @Test
    fun setupIntentIsCollectedConfirmedAndCanceled() {
        host.connect()
        val setupIntent = c.createSetupIntent(SetupIntentParameters(), CreateConfiguration())
        // Confirming before any payment method is collected fails with STRIPE_API_ERROR.
        assertEquals(TerminalErrorCode.STRIPE_API_ERROR, errorOf { c.confirmSetupIntent(setupIntent) })
        val data = callback<PaymentMethodData> { ok, fail ->
            c.startSetupIntentPaymentCollection(
                setupIntent.id, true, false, null, null, null, com.stripe.proto.model.rest.SetupIntent(id = setupIntent.id!!), null, ok, fail
            )
        }
        assertNotNull(data.ipPaymentMethod)
        assertEquals(SetupIntentStatus.SUCCEEDED, c.confirmSetupIntent(setupIntent).status)
        assertEquals(SetupIntentStatus.CANCELED, c.cancelSetupIntent(setupIntent, SetupIntentCancellationParameters()).status)
    }

    @Test
    fun interacRefundIsCollectedAndConfirmed() {
        host.connect()
        val data = callback<PaymentMethodData> { ok, fail -> c.startInteracRefund(Amount(700, "cad"), "ch_9", null, true, ok, fail) }
        val refund = c.confirmInteracRefund(RefundParameters("ch_9", null, 700, "cad"), data.ipPaymentMethod!!, "requested_by_customer")
        // The refund keeps the charge ID and currency it was confirmed with and reports
        // "succeeded".
        assertEquals(listOf("ch_9", "cad", "succeeded"), listOf(refund.chargeId, refund.currency, refund.status))
    }

    @Test
    fun eachCancelOperationReachesTheReader() {
        host.connect()
        c.cancelCollectPaymentMethod()
        c.cancelCollectInteracRefundMethod()
        c.cancelCollectSetupIntentPaymentMethod()
        c.cancelConfirmPaymentIntent(noop)
        c.cancelConfirmSetupIntent(noop)
        c.cancelConfirmInteracRefund(noop)
        c.cancelCollectData()
        // device.cancelled records one command per cancel call, in the order the calls were made.
        assertEquals(
            listOf("CANCEL_COLLECT", "CANCEL_REFUND_COLLECT", "CANCEL_SETUP_INTENT_COLLECT", "CANCEL_CONFIRM_PAYMENT_INTENT",
                "CANCEL_CONFIRM_SETUP_INTENT", "CANCEL_CONFIRM_REFUND", "CANCEL_COLLECT_DATA"),
            device.cancelled
        )
    }

    @Test
    fun readerSettingsAreSetAndReadOnlyFromVersion2200100() {
        host.connect()
        assertEquals(ReaderSettings(true), c.setReaderSettings(ReaderSettingsParameters(true)))
        assertEquals(ReaderSettings(true), c.getReaderSettings())
        // 2200099 is one below 2200100, so both settings calls now fail with
        // UNSUPPORTED_OPERATION.
        host.status.activeReader = host.status.activeReader!!.copy(canonicalReaderVersion = 2200099)
        assertEquals(UNSUPPORTED_OPERATION, errorOf { c.getReaderSettings() })
        assertEquals(UNSUPPORTED_OPERATION, errorOf { c.setReaderSettings(ReaderSettingsParameters(false)) })
    }

    @Test
    fun collectDataReturnsCollectedDataOrTheNfcUid() {
        host.connect()
        val data = callback<CollectedDataResult> { ok, fail -> c.collectData(CollectDataType.MAGSTRIPE, true, ok, fail) }
        // A magstripe read returns reader-collected data whose magstripe text starts with "%B".
        assertTrue((data as CollectedDataResult.ReaderCollectedDataResult).collectedData.magstripe.startsWith("%B"))
        val nfc = callback<CollectedDataResult> { ok, fail -> c.collectData(CollectDataType.NFC_UID, true, ok, fail) }
        assertEquals("04A1B2C3D4E5F6", (nfc as CollectedDataResult.NfcUidResult).nfcUid)
    }

    @Test
    fun printToEmbeddedPrinterPrintsAndFetchStandaloneConfigReturnsTheReadersConfig() {
        host.connect()
        // 7 is the UTF-8 length of "receipt"; the device keeps the printed bytes for the next
        // check.
        assertEquals(7L, c.printToEmbeddedPrinter(PrintToEmbeddedPrinterRequest("receipt".encodeUtf8())).bytes_printed)
        assertEquals(listOf("receipt".encodeUtf8()), device.printed)
        assertEquals(device.serialNumber, c.fetchStandaloneConfig().config["serial_number"])
    }

    @Test
    fun unsupportedOperationsThrowOnceConnected() {
        val unsupported = listOf<() -> Unit>(
            { c.collectInputs(KmpCollectInputsParameters(listOf("email"))) },
            { c.cancelCollectInputs() },
            { c.clearReaderDisplay() },
            { c.setReaderDisplay(Cart()) },
            { c.displaySurchargeConsent(100, null) }
        )
        // Before connecting, the connection check wins, so all five fail with
        // NOT_CONNECTED_TO_READER rather than UNSUPPORTED_OPERATION.
        assertEquals(List(5) { NOT_CONNECTED_TO_READER }, unsupported.map { errorOf(it) })
        host.connect()
        assertEquals(List(5) { UNSUPPORTED_OPERATION }, unsupported.map { errorOf(it) })
    }

    @Test
    fun guardedOperationsNeedAnActiveReader() {
        // Never reaches a reader, because the connection guard throws before any request is sent.
        val intent = PaymentIntent("pi_1", 100, "usd", null)
        val guarded = listOf<() -> Unit>(
            { createIntent() }, { c.createSetupIntent(SetupIntentParameters(), CreateConfiguration()) },
            { c.confirmPayment(intent, null, null) }, { c.cancelPaymentIntent(intent) }, { c.finishConfirmPayment() },
            { c.cancelCollectPaymentMethod() }, { c.getReaderSettings() }, { c.onPaymentMethodCollectedForPaymentIntent() },
            { c.collectData(CollectDataType.MAGSTRIPE, true, {}, {}) }, { c.printToEmbeddedPrinter(PrintToEmbeddedPrinterRequest()) },
            { c.fetchStandaloneConfig() }, { c.disconnectReader() },
            { c.startInteracRefund(Amount(1, "cad"), null, null, true, {}, {}) }
        )
        // Every guarded call, including disconnectReader itself, fails the same way with no reader
        // connected.
        assertEquals(List(guarded.size) { NOT_CONNECTED_TO_READER }, guarded.map { errorOf(it) })
    }

    @Test
    fun aCommunicationErrorDisconnectsAndOtherErrorsDoNot() {
        host.connect()
        // failNext makes the next request of the named type fail with the given application error
        // code.
        device.failNext("GET_READER_SETTINGS", ApplicationEC.READER_BUSY)
        assertEquals(TerminalErrorCode.READER_BUSY, errorOf { c.getReaderSettings() })
        // READER_BUSY maps to READER_BUSY and leaves the connection up, so updates are still
        // delivered.
        assertTrue(device.pushUpdate("STILL_CONNECTED"))

        device.failNext("CONFIRM_PAYMENT", ApplicationEC.UNAVAILABLE)
        // createIntent still succeeds first; UNAVAILABLE on confirm maps to
        // READER_COMMUNICATION_ERROR and drops the connection, clearing both the listener and
        // activeReader.
        assertEquals(TerminalErrorCode.READER_COMMUNICATION_ERROR, errorOf { c.confirmPayment(createIntent(), null, null) })
        assertFalse(device.pushUpdate("GONE"))
        assertNull(host.status.activeReader)
    }
}
