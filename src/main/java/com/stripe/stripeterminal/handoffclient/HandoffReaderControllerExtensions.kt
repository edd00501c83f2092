package com.stripe.stripeterminal.handoffclient

import com.stripe.proto.api.sdk.ReaderSettingsProto
import com.stripe.stripeterminal.external.models.ReaderSettings
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * The listeners' form of the controller's member extension: disconnects (unexpectedly) only on a
 * READER_COMMUNICATION_ERROR.
 */
internal fun HandoffReaderController.disconnectOnReaderCommunicationError(e: TerminalException) =
    with(this) { e.disconnectOnReaderCommunicationError() }

internal fun HandoffReaderController.getReaderSettings(response: ReaderSettingsProto) =
    ReaderSettings(textToSpeechEnabled = response.text_to_speech_enabled)

/** A reply without settings reads as settings with nothing known. */
internal fun HandoffReaderController.getOrDefault(settings: ReaderSettings?) =
    settings ?: ReaderSettings(textToSpeechEnabled = null)
