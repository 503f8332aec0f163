/*
 * Wraps a single VPBProp in a public read-only property for passing around.
 */
package app.event

import com.fendelix.lite.data.model.chat.VPBProp

class VpbPropHolder(val vpbProp: VPBProp)
