// Stand-in for the Facebook SDK's GraphResponse: the answer to a GraphRequest (jsonObject is null when
// the request could not be answered).
package com.facebook

import org.json.JSONObject

class GraphResponse(val jsonObject: JSONObject?)
