/*
 * Drives a reader end to end through the controller that HandoffHost builds. It connects, creates,
 * collects and confirms a payment intent, creates and cancels a setup intent, and collects and
 * confirms a refund through startInteracRefund. It then exercises reader settings, NFC data,
 * printing and standalone config before disconnecting. Callback-based steps are turned into
 * blocking ones with CompletableDeferred and runBlocking, so each finishes before the next starts.
 * The reader device that HandoffHost installed is uninstalled at the end.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.currency.Amount
import com.stripe.proto.api.sdk.CollectDataRequest
import com.stripe.proto.api.sdk.PrintToEmbeddedPrinterRequest
import com.stripe.stripeterminal.external.models.CreateConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.ReaderSettingsParameters
import com.stripe.stripeterminal.external.models.RefundParameters
import com.stripe.stripeterminal.external.models.SetupIntentCancellationParameters
import com.stripe.stripeterminal.external.models.SetupIntentParameters
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.encodeUtf8
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Drives a reader through the handoff client as a point-of-sale app would, printing each result. */
@RunWith(RobolectricTestRunner::class)
class HandoffClientExample {
    @Test
    fun runsTheHandoffJobs() {
        val host = HandoffHost(RuntimeEnvironment.getApplication())
        val c = host.controller
        println("connected reader: ${host.connect()}")
        println("session token: ${host.requestContext.sessionToken()}")

        // created.id links the collection below to this intent, and the confirm step reuses
        // created itself.
        val created = c.onCreatePaymentIntent(PaymentIntentParameters(1500, "cad"), CreateConfiguration())
        println("created: $created")
        // Both the success and the failure callbacks complete this deferred, so await returns
        // whichever arrives first.
        val collected = CompletableDeferred<Any>()
        c.startPaymentCollection(
            Amount(1500, "cad"), { collected.complete(it) }, { collected.complete(it) },
            false, false, false, created.id, null, null, null, null, true, null, false, null, null, null, null
        )
        val data = runBlocking { collected.await() }
        println("collected: $data")
        c.onPaymentMethodCollectedForPaymentIntent()
        // If collection produced something other than PaymentMethodData, the as? cast yields null
        // and the intent is confirmed without payment method data instead of throwing here.
        println("confirmed: ${c.confirmPayment(created.copy(paymentMethodData = data as? com.stripe.stripeterminal.internal.models.PaymentMethodData), null, "https://pos.example/return")}")

        val setupIntent = c.createSetupIntent(SetupIntentParameters("cus_1"), CreateConfiguration())
        println("setup intent: $setupIntent, canceled: ${c.cancelSetupIntent(setupIntent, SetupIntentCancellationParameters("abandoned"))}")

        val refundMethod = CompletableDeferred<com.stripe.stripeterminal.internal.models.PaymentMethodData>()
        // The failure callback completes this deferred exceptionally, so a failed refund
        // collection rethrows from await. The !! then requires the data to carry an
        // ipPaymentMethod.
        c.startInteracRefund(Amount(500, "cad"), "ch_1", null, true, { refundMethod.complete(it) }, { refundMethod.completeExceptionally(it) })
        val pm = runBlocking { refundMethod.await() }.ipPaymentMethod!!
        println("refund: ${c.confirmInteracRefund(RefundParameters("ch_1", null, 500, "cad"), pm, "requested_by_customer")}")

        println("settings: ${c.setReaderSettings(ReaderSettingsParameters(true))}, read back: ${c.getReaderSettings()}")
        val nfc = CompletableDeferred<Any>()
        // As with payment collection, either callback completes the deferred; any result other
        // than NfcUidResult prints null.
        c.collectData(CollectDataRequest.CollectDataType.NFC_UID, true, { nfc.complete(it) }, { nfc.complete(it) })
        println("collected data: ${(runBlocking { nfc.await() } as? com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController.CollectedDataResult.NfcUidResult)?.nfcUid}")
        println("printed: ${c.printToEmbeddedPrinter(PrintToEmbeddedPrinterRequest("Thank you".encodeUtf8()))}")
        println("standalone config: ${c.fetchStandaloneConfig()}")
        // Only TerminalException is caught and printed here; any other exception fails the test.
        try {
            c.clearReaderDisplay()
        } catch (e: TerminalException) {
            println("clearReaderDisplay: $e")
        }
        // activeReader is read after disconnecting, so the print shows the status left by
        // disconnectReader.
        c.disconnectReader()
        println("disconnected, active reader: ${host.status.activeReader}")
        host.device.uninstall()
    }
}
