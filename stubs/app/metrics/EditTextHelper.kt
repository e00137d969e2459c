// Stand-in for emoji2's EmojiEditTextHelper under the name RendererVisitor uses: the real class.
package app.metrics

typealias EditTextHelper = androidx.emoji2.viewsintegration.EmojiEditTextHelper
