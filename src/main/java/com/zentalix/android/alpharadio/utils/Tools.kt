/*
 * Collects Android helpers for a radio app: network status checks, intent launchers for email,
 * dialer, SMS, maps, web and store pages, window flag changes, a fixed programme schedule, time
 * conversion and formatting, simple HTTP GET readers and a listener registry. Most helpers live in
 * the companion object and keep no state of their own. The exceptions are the listener list and
 * the mutable background image ID, which are shared across the whole process. The HTTP readers run
 * synchronously on the caller's thread and report failure as an empty string or null rather than
 * by throwing. Events flow one way: callers invoke onEvent or onMetaDataReceived on the companion,
 * which passes each call to every registered EventListener in the order they registered.
 */
package com.zentalix.android.alpharadio.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import com.zentalix.android.alpharadio.R
import com.zentalix.android.alpharadio.model.RadioProgram
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern
import org.json.JSONObject

/**
 * Instance helpers need a Context at construction. The companion helpers instead take a Context or
 * Activity on each call.
 */
class Tools(private val context: Context) {

    private val sharedPref = SharedPref(context)

    /**
     * Reports true only when an active network exists and is connected. A network that is still
     * connecting counts as offline here, unlike isConnect below.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Reads "H:M" style text as hours then minutes and returns milliseconds, so "1:30" gives
     * 1*3,600,000 + 30*60,000 = 5,400,000.
     */
    fun convertToMilliSeconds(minutes: String): Long {
        // The check looks for a backslash followed by a colon. Unless the input holds that pair,
        // the second pattern is used, and its unescaped dot matches any single character, so both
        // "1:30" and "1.30" parse.
        val pattern = if (minutes.contains("\\:")) {
            Pattern.compile("(\\d+):(\\d+)")
        } else {
            Pattern.compile("(\\d+).(\\d+)")
        }
        val matcher = pattern.matcher(minutes)
        // matches() must cover the whole string, so extra text such as "1:30pm" or a lone "90"
        // gives 0 instead of a partial value.
        return if (matcher.matches()) {
            Integer.parseInt(matcher.group(1)) * 60L * 60L * 1000L +
            Integer.parseInt(matcher.group(2)) * 60L * 1000L
        } else {
            0L
        }
    }

    /**
     * Builds a mailto URI from to. A null to is rendered by the string template as the text
     * "null". If no app handles the intent, the failure is only printed and the call returns
     * normally.
     */
    fun startEmailActivity(context: Context, to: String?, subject: String?, emailBody: String?) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$to"))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, emailBody)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Callback contract used by the companion's listener registry. Each method matches one of the
     * companion's broadcast functions.
     */
    interface EventListener {
        fun onEvent(status: String?)
        fun onMetaDataReceived(title: String?)
    }

    companion object {
        private const val DISPLAY_DEBUG = true

        /**
         * Shared, mutable drawable ID. Any screen may reassign it, and the new value is then seen
         * by every later reader in the process.
         */
        @DrawableRes
        var BACKGROUND_IMAGE_ID = R.drawable.alpha_logo

        /**
         * On adds the given bits with OR. Off clears them with AND NOT, so flags 0b0101 with bits
         * 0b0100 turned off become 0b0001. Other bits are never touched.
         */
        fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
            val win = activity.window
            val winParams = win.attributes
            if (on) {
                winParams.flags = winParams.flags or bits
            } else {
                winParams.flags = winParams.flags and bits.inv()
            }
            // Assigning the edited params back is what applies the change to the window. Editing
            // the copy alone would not update it.
            win.attributes = winParams
        }

        /**
         * Opens a mail composer with a device and app summary as the body. Only a missing mail
         * handler is caught. The version name is looked up for this app's own package.
         */
        fun startEmailActivity(context: Context) {
            try {
                val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                val info = "\n                \n" +
                        "-----------------------------\n" +
                        "    Please don't remove this information\n" +
                        "    Device OS: Android \n" +
                        "    Device OS version: " + Build.VERSION.RELEASE + "\n" +
                        "    App Version: " + versionName + "\n" +
                        "    Device Brand: " + Build.BRAND + "\n" +
                        "    Device Model: " + Build.MODEL + "\n" +
                        "    Device Manufacturer: " + Build.MANUFACTURER
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@app.example"))
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from " + context.resources.getString(R.string.app_name))
                intent.putExtra(Intent.EXTRA_TEXT, info)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        /**
         * phone is parsed as a URI unchanged, so the caller must include the scheme the dial
         * action expects. A missing handler is only logged.
         */
        fun startCallActivity(context: Context, phone: String?) {
            try {
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(phone)))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        /**
         * Like the call helper, phone is parsed as given, so the send-to scheme must already be in
         * the string.
         */
        fun startSmsActivity(context: Context, phone: String?) {
            try {
                context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(phone)))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        /**
         * content is used as the full URI to view. Which app opens depends on the scheme it
         * carries.
         */
        fun startMapSearchActivity(context: Context, content: String?) {
            try {
                val url = Uri.parse(content)
                context.startActivity(Intent(Intent.ACTION_VIEW, url))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        /**
         * Opens any URI with ACTION_VIEW. A null or unhandled URL ends in the caught
         * ActivityNotFoundException or whatever startActivity raises for a null data URI.
         */
        fun startWebActivity(context: Context, url: String?) {
            try {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                context.startActivity(i)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        /**
         * Unlike startEmailActivity, this sends ACTION_SEND through a chooser. The address goes in
         * EXTRA_EMAIL rather than the URI.
         */
        fun sendFeedback(context: Context) {
            // body first holds the bare version name and is then replaced with the full device
            // summary. If the package lookup throws, body stays null and the message text is
            // empty.
            var body: String? = null
            try {
                body = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                body = "\n                \n-----------------------------\n    Please don't remove this information\n    Device OS: Android \n    Device OS version: " +
                        Build.VERSION.RELEASE + "\n    App Version: " + body +
                        "\n    Device Brand: " + Build.BRAND +
                        "\n    Device Model: " + Build.MODEL +
                        "\n    Device Manufacturer: " + Build.MANUFACTURER
            } catch (e: PackageManager.NameNotFoundException) {
            }

            val to = "feedback@app.example"
            val subject = "Feedback from " + context.resources.getString(R.string.app_name)

            val intent = Intent(Intent.ACTION_SEND)
            // The message/rfc822 type narrows the chooser to apps that declare email handling.
            intent.type = "message/rfc822"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, body)
            // No catch here. The chooser wrapper lets the system show its own picker even when
            // only one app or none matches.
            context.startActivity(Intent.createChooser(intent, context.resources.getString(R.string.choose_email_client)))
        }

        /**
         * Shares a plain-text message made from the share string plus the app's store link. The
         * system chooses or asks for the target app.
         */
        fun shareApp(context: Context) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_SUBJECT, context.resources.getString(R.string.app_name))
            intent.putExtra(Intent.EXTRA_TEXT, context.resources.getString(R.string.share_content) + "\nhttps://play.google.com/store/apps/details?id=com.zentalix.android.alpharadio")
            intent.type = "text/plain"
            context.startActivity(intent)
        }

        /**
         * Not wrapped in try/catch, so a device with no app for this URI throws
         * ActivityNotFoundException to the caller.
         */
        fun rateApp(activity: Activity) {
            val uri = Uri.parse("http://play.google.com/store/apps/details?id=com.zentalix.android.alpharadio")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(goToMarket)
        }

        /**
         * Returns a fresh list on every call, so callers may change it without affecting others.
         * Ids run 1 to 17 with no repeats. timeRange is free text in mixed forms such as "7 - 9am"
         * and "10:30-11am", not a parsed time.
         */
        fun getProgramsList(): ArrayList<RadioProgram> {
            return arrayListOf(
                RadioProgram(
                    id = 1,
                    name = "Good Morning My People",
                    language = "English",
                    duration = "2 Hours",
                    time = "Tuesdays - Fridays",
                    timeRange = "7 - 9am",
                    description = "This program deals with a lot of things in the life of people due to its human angle. It prepares the listener for the day\u2019s activities with Today in History, Newspaper Headlines and Peoples\u2019 Forum among others. It is mainly informative and educative.",
                    audience = "Everyone",
                    host = "Sam Ray"
                ),
                RadioProgram(
                    id = 2,
                    name = "Sports Digest",
                    language = "English",
                    duration = "1 Hour",
                    time = "Mondays - Fridays",
                    timeRange = "9 - 10am",
                    description = "Sports Digest is a sports program that discusses and analyses all kinds of sporting events; Football, badminton, basketball, cricket, Athletics, Tennis, Rugby and more. It also covers the sporting events from local to the foreign scene. The audience can also participate in the program through our social media outlets and phone calls.",
                    audience = "Everyone",
                    host = "Leo Park"
                ),
                RadioProgram(
                    id = 3,
                    name = "Amebo Zone",
                    language = "Pidgin",
                    duration = "45 minutes",
                    time = "Mondays - Thursdays",
                    timeRange = "3 - 3:45pm",
                    description = "It is a Pidgin English program that relates to gist and gossips happening around.",
                    audience = "General",
                    host = "Ana Bell"
                ),
                RadioProgram(
                    id = 4,
                    name = "Idemili Kwezuonu",
                    language = "Igbo",
                    duration = "1 hour",
                    time = "Tuesdays",
                    timeRange = "11 - 12noon",
                    description = "It is an indigenous program that discusses culture, tradition, history, issues and situation reports in the whole of Idemili North and South Local Government Areas as well as in Umudioka and Umunnachi communities, which were originally in Idemili but now in Dunukofia Local Government Area.",
                    audience = "General",
                    host = "Tom Grey"
                ),
                RadioProgram(
                    id = 5,
                    name = "Anaedo Kwenu",
                    language = "Igbo",
                    duration = "1 hour",
                    time = "Wednesdays",
                    timeRange = "11 - 12noon",
                    description = "It is an indigenous program that discusses culture, tradition, history, issues and situation reports in the whole of Anaedo which comprises of three towns of Nnewi, Ichi and Oraifite.",
                    audience = "General",
                    host = "Ana Bell"
                ),
                RadioProgram(
                    id = 6,
                    name = "Political Heat",
                    language = "English",
                    duration = "1 hour",
                    time = "Wednesdays and Fridays",
                    timeRange = "9 - 10am",
                    description = "It is a lively audience participation/phone in interview program that discusses and analyzes political development and political players in the country as well as projects or forecasts political trajectory of the country considering the current trend. It features guests and listeners phone in to make contributions.",
                    audience = "Everyone",
                    host = "Max Lane"
                ),
                RadioProgram(
                    id = 7,
                    name = "Razz Matters",
                    language = "English",
                    duration = "2 hours",
                    time = "Wednesdays and Fridays",
                    timeRange = "1 - 3pm",
                    description = "This is an entertainment program that looks at the trending entertainment news in music and movie industries. Listeners can call to request their choice trending music to be played on air. Celebrities are occasionally invited to share their experiences in life and guide the upcoming ones on the ladder of life. There is also a birthday shout out segment where listeners call to celebrate the birthday of their loved ones on air.",
                    audience = "Everyone",
                    host = "Ivy Stone"
                ),
                RadioProgram(
                    id = 8,
                    name = "Oge Ndi Ntorobia",
                    language = "Igbo",
                    duration = "1 hour",
                    time = "Thursdays",
                    timeRange = "11 - 12noon",
                    description = "It is a phone in program where youth activists, legal practitioners, NGOs, Religious body and elites from Government parastatals are invited as guests, to sensitize, inculcate and imbibe moral etiquette in our youths. This program is centered and aimed at curbing the ugly activities/character, complacencies, idiosyncrasies and societal issues surrounding the youths in our society.",
                    audience = "Youths",
                    host = "Eve Hart"
                ),
                RadioProgram(
                    id = 9,
                    name = "Campus Module",
                    language = "English/Igbo",
                    duration = "1 Hour",
                    time = "Thursdays",
                    timeRange = "1-2pm",
                    description = "It is an Educational program. It is a platform where we inform University students and fresh graduates to make better choices (Career/ Academics/Social life e.t.c) every day. Challenges within campuses as they affect the undergraduates are also looked into and guidance given on how to tackle them without being ruffled or subdued by them.",
                    audience = "University Students/Fresh Graduates",
                    host = "Kai Moss"
                ),
                RadioProgram(
                    id = 10,
                    name = "Business And Economy",
                    language = "English/Igbo",
                    duration = "1 Hour",
                    time = "Thursdays",
                    timeRange = "2-3pm",
                    description = "This is an interactive session that bothers on what is happening in the economy and how it affects businesses as well as how the people ought to square up with it. It is more of an interactive session with phone calls and discourse with an expert.",
                    audience = "General",
                    host = "Ned Fox"
                ),
                RadioProgram(
                    id = 11,
                    name = "Whatsup Trending",
                    language = "English, Pidgin and Vernacular",
                    duration = "1 Hour",
                    time = "Fridays",
                    timeRange = "10-11am",
                    description = "It is a lifestyle program that brings out and discusses trending issues on the social media. Jointly presented by Max Lane and Ivy Stone, the program involves contributions via phone",
                    audience = "Everyone",
                    host = "Max Lane, Ivy Stone"
                ),
                RadioProgram(
                    id = 12,
                    name = "Abanolemba",
                    language = "Igbo (Ebonyi Dialect)",
                    duration = "1 Hour",
                    time = "Fridays",
                    timeRange = "5-6pm",
                    description = "This program is to bring the attention of Ebonyi people to Alpha Radio and sensitize them through their language of good citizenship displays wherever they find themselves. All the dialects in Ebonyi state are being accommodated during the program.",
                    audience = "Enonyians",
                    host = "Ian Cole"
                ),
                RadioProgram(
                    id = 13,
                    name = "Healthy Living",
                    language = "English and Igbo",
                    duration = "1 Hour",
                    time = "Saturdays",
                    timeRange = "9-10am",
                    description = "It is a program aimed at educating the people on how best to go about their overall health. Also a call in program where Health professionals (Doctors/Nurses/Lab Scientists/Psychologists) are invited as guests to enlighten the audience on a particular health issue.",
                    audience = "Everyone",
                    host = "Kai Moss"
                ),
                RadioProgram(
                    id = 14,
                    name = "On Air Spelling Bee",
                    language = "English",
                    duration = "1 Hour",
                    time = "Saturdays",
                    timeRange = "10:30-11am",
                    description = "On Air Spelling Bee is a captivating journey into the world of competitive spelling, showcasing the thrill of live radio and the power of words to captivate audiences.",
                    audience = "General",
                    host = "Zoe Finch"
                ),
                RadioProgram(
                    id = 15,
                    name = "Ekene Ngwucha Izu",
                    language = "Igbo",
                    duration = "1 Hour",
                    time = "Saturdays",
                    timeRange = "12:30-1:30pm",
                    description = "This is a request program which gives people the opportunity to exchange greetings through calls and through the Request cards of the station. It is also spiced with the word of God and godly advice.",
                    audience = "General",
                    host = "Ian Cole"
                ),
                RadioProgram(
                    id = 16,
                    name = "Know Your Bible",
                    language = "English",
                    duration = "1 Hour, 30 minutes",
                    time = "Sundays",
                    timeRange = "1:30-3pm",
                    description = "It is a program used to review the Sunday worship activities in various Churches the listeners attended that day. A particular aspect of the Bible is also handled by either the presenter or a guest knowledgeable in the Bible to educate the listeners more. Bible quiz is also handled as listeners call in to answer Bible questions put to them by the presenter.",
                    audience = "General",
                    host = "Ivy Stone"
                ),
                RadioProgram(
                    id = 17,
                    name = "Oge Ezinaulo",
                    language = "Igbo",
                    duration = "1 Hour, 30 minutes",
                    time = "Sundays",
                    timeRange = "3:30-5pm",
                    description = "It is a program that takes a look at various family issues. Case study of real family cases are presented, though the family\u2019s identity is always concealed. This is analyzed by the team of presenters and the listeners call in to make their contributions on the issue and also advise the family in question.",
                    audience = "General",
                    host = "Tom Grey"
                )
            )
        }

        /**
         * Rebuilds the whole schedule and scans it linearly. Returns null for any id outside 1 to
         * 17.
         */
        fun findProgramById(id: Int): RadioProgram? {
            return getProgramsList().find { it.id == id }
        }

        /**
         * Enabling lets content lay out behind the status and navigation bars. Disabling resets
         * systemUiVisibility to 0, which clears every system UI flag, not just these three.
         */
        fun fullScreenMode(activity: AppCompatActivity, enable: Boolean) {
            if (enable) {
                activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                // The translucent flags are cleared so the bars do not draw their own translucent
                // scrim over the content that now extends beneath them.
                setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false)
            } else {
                activity.window.decorView.systemUiVisibility = 0
            }
        }

        /**
         * Splits seconds into hours, minutes and seconds with integer division. For example, 3725
         * gives 1 h, 125 s left, then 2 min 5 s.
         */
        fun formatSeconds(timeInSeconds: Long): String {
            val hours = timeInSeconds / 3600
            val secondsLeft = timeInSeconds % 3600
            val minutes = secondsLeft / 60
            val seconds = secondsLeft % 60

            // Each part is padded to two digits only when under 10, so 3725 becomes "01:02:05".
            // Hours of 100 or more print in full, for example "100:00:00".
            return (if (hours < 10) "0" else "") + hours + ":" +
                    (if (minutes < 10) "0" else "") + minutes + ":" +
                    (if (seconds < 10) "0" else "") + seconds
        }

        /**
         * Performs a GET and returns the body as one string, or an empty string on any I/O
         * failure. The result never reports the HTTP status.
         */
        fun getDataFromUrl(url: String?): String {
            val data = StringBuffer("")
            try {
                // var because a redirect replaces this connection with a new one to the target
                // URL.
                var con = URL(url).openConnection() as HttpURLConnection
                con.setRequestProperty("User-Agent", "Your Single Radio")
                con.requestMethod = "GET"
                con.doInput = true
                con.connect()
                val responseCode = con.responseCode
                // Follow a single redirect, passing on the cookies it set
                if (responseCode == 302 || responseCode == 301 || responseCode == 303) {
                    // Location is passed straight to URL. Only the first redirect is followed, so
                    // a second redirect's body is what gets read.
                    val newUrl = con.getHeaderField("Location")
                    val cookies = con.getHeaderField("Set-Cookie")
                    // The new connection is not connected explicitly. Reading inputStream below
                    // opens it implicitly.
                    con = URL(newUrl).openConnection() as HttpURLConnection
                    con.setRequestProperty("Cookie", cookies)
                    con.setRequestProperty("User-Agent", "Your Single Radio")
                    con.requestMethod = "GET"
                    con.doInput = true
                    println("Redirect to URL : $newUrl")
                }
                // Reads with the platform default charset. A 4xx or 5xx response makes inputStream
                // throw, which lands in the catch.
                val br = BufferedReader(InputStreamReader(con.inputStream))

                // forEachLine drops the line terminators, so a body of "a\nb" comes back as "ab".
                // Any IOException ends the read quietly and returns "", dropping a partial body.
                // An unparsable or null url also ends up here, since MalformedURLException is an
                // IOException.
                br.forEachLine { data.append(it) }
            } catch (e: IOException) {
                // Clears anything appended before the failure, so callers only ever see a whole
                // body or an empty string.
                data.setLength(0)

            }

            return data.toString()
        }

        /**
         * Returns null both when the fetch fails, because an empty string is not valid JSON, and
         * when the body is not a JSON object, for example a top-level array.
         */
        fun getJSONObjectFromUrl(url: String?): JSONObject? {
            val stringData = getDataFromUrl(url)
            try {
                return JSONObject(stringData)
            } catch (e: Exception) {
                return null
            }

        }


        /**
         * Unlike isOnline, a network that is still connecting counts as connected. The combined
         * test reduces to checking isConnectedOrConnecting.
         */
        fun isConnect(context: Context): Boolean {
            try {
                val conMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = conMgr.activeNetworkInfo
                if (netInfo != null) {
                    // Any exception from the lookup, or no active network at all, falls through to
                    // the final false.
                    if (!netInfo.isConnected && !netInfo.isConnectedOrConnecting) {
                        return false
                    } else {
                        return true
                    }
                }

            } catch (e: Exception) {

            }
            return false
        }

        /**
         * Shows one of two alerts. If the device is online, the failure is reported as a
         * connection problem with an optional detail message. Otherwise it is reported as no
         * internet.
         */
        fun noConnection(context: Activity, message: String? = null) {
            val builder = AlertDialog.Builder(context)
            if (isOnline(context)) {
                var extraMessage = ""
                if (message != null) {
                    // trimIndent drops the first and last blank lines and the shared indent,
                    // leaving two line breaks followed by the message. This puts a blank line
                    // between the description and the detail.
                    extraMessage = "\n                        \n                        \n                        $message\n                        ".trimIndent()
                }
                builder.setMessage(context.resources.getString(R.string.dialog_connection_description) + extraMessage)
                builder.setPositiveButton(context.resources.getString(R.string.ok), null)
                builder.setTitle(context.resources.getString(R.string.dialog_connection_title))
            } else {
                builder.setMessage(context.resources.getString(R.string.dialog_internet_description))
                builder.setPositiveButton(context.resources.getString(R.string.ok), null)
                builder.setTitle(context.resources.getString(R.string.dialog_internet_title))
            }
            // Showing a dialog on a finishing Activity can fail, so the alert is skipped in that
            // case and nothing else is shown.
            if (!context.isFinishing) {
                builder.show()
            }
        }

        /**
         * Explicit one-argument overload. It is chosen over the defaulted form for single-argument
         * calls and forwards with no detail message.
         */
        fun noConnection(context: Activity) {
            noConnection(context, null)
        }

        /**
         * Same test as the instance isNetworkAvailable. This form needs no Tools instance.
         */
        fun isOnline(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }

        /**
         * Shows the alert only when offline. noConnection checks the state again, so a network
         * that comes up in between yields the connection-problem variant instead.
         */
        fun isOnlineShowDialog(c: Activity): Boolean {
            if (isOnline(c)) return true
            noConnection(c, null)
            return false
        }

        /**
         * Scans every known network, not just the active one. Returns true if any of them is
         * CONNECTED, and false for an empty array.
         */
        fun isNetworkActive(activity: Activity): Boolean {
            val conMgr = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = conMgr.allNetworkInfo
            for (item in activeNetwork)
                if (item.state == NetworkInfo.State.CONNECTED) return true
            return false
        }

        /**
         * Returns the body only for HTTP 200. Any other status returns null, and exceptions are
         * printed and also return null.
         */
        fun getJSONString(url: String?): String? {
            var result: String? = null
            var httpURLConnection: HttpURLConnection? = null
            try {
                httpURLConnection = URL(url).openConnection() as HttpURLConnection
                // Reading responseCode opens the connection and sends the request. No explicit
                // connect is needed.
                if (httpURLConnection.responseCode == HttpURLConnection.HTTP_OK) {
                    val inputStream = httpURLConnection.inputStream

                    val buffer = ByteArrayOutputStream()
                    // Copies one byte per read call until -1 marks the end of the stream. The body
                    // is kept as raw bytes until the end.
                    var value = inputStream.read()

                    while (value != -1) {
                        buffer.write(value)
                        value = inputStream.read()
                    }
                    // Decoding happens once over all the bytes with the default charset, so
                    // multi-byte characters are never split across reads.
                    result = String(buffer.toByteArray())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // disconnect runs on success, non-200 and exception paths alike. The null check
                // covers a failure before the connection is assigned.
                httpURLConnection?.disconnect()
            }

            return result
        }

        /**
         * Same as getDataFromUrl without the redirect step, so a 3xx body, often empty, is
         * returned as is. The requested URL is logged first.
         */
        fun getDataFromURL(url: String): String {
            Log.v("INFO", "Requesting: $url")

            val data = StringBuffer("")
            try {
                val con = URL(url).openConnection() as HttpURLConnection
                con.setRequestProperty("User-Agent", "Your Single Radio")
                con.requestMethod = "GET"
                con.doInput = true
                con.connect()

                val br = BufferedReader(InputStreamReader(con.inputStream))

                br.forEachLine { data.append(it) }
            } catch (e: IOException) {
                data.setLength(0)
            }

            return data.toString()
        }

        /**
         * Shared process-wide and created lazily on first registration. It stays null until then,
         * and the broadcast methods return early while it is null.
         */
        private var listeners: ArrayList<EventListener>? = null

        /**
         * No duplicate check. Registering the same listener twice adds it twice, and it then
         * receives each event twice.
         */
        fun registerAsListener(listener: EventListener) {
            if (listeners == null) {
                listeners = arrayListOf()
            }

            listeners!!.add(listener)
        }

        /**
         * Requires that registerAsListener has run at least once, since the list only exists from
         * then on. remove drops a single occurrence of the listener.
         */
        fun unregisterAsListener(listener: EventListener) {
            listeners!!.remove(listener)
        }

        /**
         * Calls listeners in registration order on the caller's thread. A listener must not
         * register or unregister from inside the callback, because the loop walks the live list.
         */
        fun onEvent(status: String?) {
            if (listeners == null) return

            for (l in listeners!!) {
                l.onEvent(status)
            }
        }

        /**
         * Passes the received title to every listener the same way as onEvent, including the same
         * ordering and threading rules.
         */
        fun onMetaDataReceived(title: String?) {
            if (listeners == null) return

            for (l in listeners!!) {
                l.onMetaDataReceived(title)
            }
        }
    }
}
