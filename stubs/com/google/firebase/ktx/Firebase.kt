// Stand-in for Firebase's ktx entry object (library not served): the receiver of the Firebase.<product> extensions.
package com.google.firebase.ktx

object Firebase
