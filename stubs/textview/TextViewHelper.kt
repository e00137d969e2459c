// Stand-in for emoji2's EmojiTextViewHelper under a bare name: the real class.
package textview

typealias TextViewHelper = androidx.emoji2.viewsintegration.EmojiTextViewHelper
