// Tests of control/PlayerControlTest.kt that fail in the whole suite or find a fault not mended yet; see README.

    @Test
    fun anAnswerThatIsNotAudioIsReportedAsAnError() {
        val control = AppHolder.playerControl!!
        control.play(mediaUrl("v1/no/such/file.mp3"))
        assertTrue(Harness.until { control.playbackState.value?.state == "ERROR" })
    }
