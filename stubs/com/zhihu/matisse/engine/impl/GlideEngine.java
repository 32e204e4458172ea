/* Stand-in for Matisse's GlideEngine (not served): names the thumbnail loader; the stand-in
 * picker shows no thumbnails of its own. */
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
