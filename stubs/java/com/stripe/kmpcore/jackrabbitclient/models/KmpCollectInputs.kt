// Stand-in for the SDK's collect-inputs models.
package com.stripe.kmpcore.jackrabbitclient.models

class KmpCollectInputsParameters(val inputs: List<String>)

class KmpCollectInputsResult(val values: List<String>)
